package app.fieldwork

/** Kind of a warehouse movement: stock received, issued, or moved between warehouses or people. */
enum class MovementType { INCOME, EXPENSE, TRANSFER }
