/*
 * Pairs one Comment with an optional weak Design reference for a list entry; the comment is
 * mutable, while the design reference is only assigned in the constructor.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class CommentListEntity extends ListEntity {

    Comment comment;
    WeakReference<Design> designWeakRef;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public CommentListEntity(Comment comment) {
        this.comment = comment;
    }

    public CommentListEntity(Comment comment, WeakReference<Design> designWeakRef) {
        this.comment = comment;
        this.designWeakRef = designWeakRef;
    }

    /**
     * Callers must handle two empty cases: null from the one-argument constructor, and a referent
     * cleared by garbage collection.
     */
    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
