package app.base

/** Common base of the repositories that wrap the app database. */
abstract class BaseRepository
