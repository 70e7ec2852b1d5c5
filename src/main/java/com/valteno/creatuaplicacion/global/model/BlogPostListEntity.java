/*
 * List item that wraps a single BlogPost, with an optional weak reference to a Design that the
 * item does not keep alive.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class BlogPostListEntity extends ListEntity {
	
	BlogPost blogPosts;
	WeakReference<Design> designWeakRef;
	
	public BlogPost getBlogPost() {
		return blogPosts;
	}

	public WeakReference<Design> getDesignWeakRef() {
		return designWeakRef;
	}
	
	public void setBlogPost(BlogPost blogPosts) {
		this.blogPosts = blogPosts;
	}
	
	/**
	 * The one-argument constructor leaves designWeakRef null, so callers of getDesignWeakRef must
	 * handle null as well as a cleared reference.
	 */
	public BlogPostListEntity(BlogPost posts) {
		super();
		this.blogPosts = posts;
	}

	public BlogPostListEntity(BlogPost posts,WeakReference<Design> designWeakRef) {
		super();
		this.blogPosts = posts;
		this.designWeakRef = designWeakRef;
	}

}
