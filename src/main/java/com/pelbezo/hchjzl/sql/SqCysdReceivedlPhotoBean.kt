package com.pelbezo.hchjzl.sql

import org.litepal.crud.LitePalSupport

/** A received photo in the history: the file it was saved to, shown in the received-photo grid. */
class SqCysdReceivedlPhotoBean(var path: String? = null) : LitePalSupport()
