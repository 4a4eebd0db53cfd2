/*
 * Carries a request builder, an owner and three optional values (info, a held visitor, held
 * options) as read-only properties fixed at construction.
 */
package app.binding.model

import app.binding.binding.core.Info
import app.binding.binding.params.Options
import core.runtime.model.Holder
import app.di.modules.AppRequestBuilder
import platform.runtime.Owner
import app.codegen.visit.node.StmtVisitor

/**
 * Only clazz and owner are required; the rest default to null.
 */
class Companion<T>(
    clazz: AppRequestBuilder<T>,
    owner: Owner,
    info: Info? = null,
    visitor: Holder<StmtVisitor>? = null,
    options: Holder<Options>? = null,
) {

    val transform: AppRequestBuilder<T>

    val owner: Owner

    val info: Info?

    val visitor: Holder<StmtVisitor>?

    val options: Holder<Options>?

    init {
        // The clazz argument is exposed under the name transform.
        this.transform = clazz
        this.owner = owner
        this.info = info
        this.visitor = visitor
        this.options = options
    }

}
