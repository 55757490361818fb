package com.pelbezo.hchjzl

import android.app.Application

/** The app's Application, named in the manifest. */
class CysdApplication : Application()
