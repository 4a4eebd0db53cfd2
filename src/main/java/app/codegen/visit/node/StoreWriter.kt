package app.codegen.visit.node

/**
 * Source that pushes to the given Emitter; transform suspends and returns non-null Any.
 */
class StoreWriter : Source<Any?> {
    override suspend fun transform(emitter: Emitter): Any =
        TODO("not yet implemented")
}
