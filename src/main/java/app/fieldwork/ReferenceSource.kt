package app.fieldwork

/** Where ReferenceStore's data comes from; its callers hand it StableBase and call no member of it. */
interface ReferenceSource
