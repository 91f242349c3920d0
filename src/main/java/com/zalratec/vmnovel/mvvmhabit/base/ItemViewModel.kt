package com.zalratec.vmnovel.mvvmhabit.base

/**
 * View model of one list item; keeps the page's view model it belongs to.
 */
open class ItemViewModel<VM : BaseViewModel<*>>(@JvmField protected var viewModel: VM)
