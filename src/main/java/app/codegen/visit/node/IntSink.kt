package app.codegen.visit.node

/**
 * The Int type argument does not narrow transform's declared Any result type.
 */
class IntSink : Source<Int> {
    override suspend fun transform(emitter: Emitter): Any =
        TODO("not yet implemented")
}
