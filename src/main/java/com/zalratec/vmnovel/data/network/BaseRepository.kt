package com.zalratec.vmnovel.data.network

import com.zalratec.vmnovel.mvvmhabit.base.BaseModel

/** The model of view models whose data comes from the book server (through [BookApi]). */
open class BaseRepository : BaseModel()
