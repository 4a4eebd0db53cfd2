package app.codegen.visit.node

/**
 * Emitter whose emit suspends, so it must run inside a coroutine or suspend function.
 */
class DiskSink : Emitter {
    override suspend fun emit(entry: Any?): Any =
        TODO("not yet implemented")
}
