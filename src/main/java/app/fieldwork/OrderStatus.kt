package app.fieldwork

/** Status of a work order as the work-order server names it (WorkOrderParser reads it by name). */
enum class OrderStatus { OPEN, IN_PROGRESS }
