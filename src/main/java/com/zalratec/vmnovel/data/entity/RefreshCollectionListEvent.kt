/*
 * Bare class with no fields or methods; its type is its meaning.
 */
package com.zalratec.vmnovel.data.entity

class RefreshCollectionListEvent
