package com.ok.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Starts the activity [clazz] from this context. */
fun Context.launch(clazz: Class<out Activity>) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Starts the activity [clazz] from this fragment. */
fun Fragment.launch(clazz: Class<out Activity>) {
    startActivity(Intent(requireContext(), clazz))
}

/** Shows [text] in a short toast. */
fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
