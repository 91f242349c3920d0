package com.zalratec.vmnovel.mvvmhabit.base

/**
 * Base of the data sources a view model is typed with (BaseViewModel<BaseModel>).
 */
open class BaseModel
