/*
 * Declares two empty classes, TransformOwner and OwnerHolder, with no members.
 */
package CodegenVisitorBase.support.owners

class TransformOwner

class OwnerHolder
