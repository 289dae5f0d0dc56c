package com.alsanor.nameonline.module.base

/** Base of the app's repositories. */
abstract class BaseRepository
