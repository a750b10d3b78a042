package app.miriza

// exportDefectReport moved to DefectActExport.kt (in the build).
// readSplices and describeGraph moved to SpliceImport.kt, finishShiftAction to ShiftActionFinish.kt,
// applyMileage to ServiceMileage.kt, bindSlot/refreshTools/markLost to ToolActions.kt, setPin to
// PinSync.kt, logDecision to app/screens2/DecisionTreeBody.kt.
// syncTabs (navigation-compose's DialogHost effect that marks finished dialog transitions complete,
// through the minified Navigator.state) is dropped: no app code calls it.
