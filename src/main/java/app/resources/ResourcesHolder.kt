package app.resources

/**
 * Touched by Launcher.prepareContext so that the object is initialised early.
 */
object ResourcesHolder
