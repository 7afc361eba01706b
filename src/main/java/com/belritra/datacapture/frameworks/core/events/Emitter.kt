package com.belritra.datacapture.frameworks.core.events

/** Implemented by the plugin that hosts this library. */
interface Emitter {
    fun emit(eventName: String, body: MutableMap<String, Any?>)
}
