/*
 * Turns the type arguments of a screen subclass into its view model and its binding. typeArgument
 * walks up the superclass chain to the first parameterized supertype; createViewModel takes
 * argument 0 and inflateBinding takes argument 1.
 */
package com.ok.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The type arguments <VM, VB> of a BaseVMActivity or BaseVMFragment subclass. */
private fun typeArgument(owner: Any, index: Int): Class<*> {
    var type = owner.javaClass.genericSuperclass
    // Climbs through intermediate subclasses until it reaches the class that fixed <VM, VB>.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[index] as Class<*>
}

@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner): VM =
    ViewModelProvider(owner).get(typeArgument(owner, 0) as Class<VM>)

@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument(owner, 1)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
