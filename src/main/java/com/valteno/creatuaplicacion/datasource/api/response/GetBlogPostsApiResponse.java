/*
 * Turns each entry of the blogs list into a BlogPost and returns them as a new list in the order
 * received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.BlogApiEntry;
import com.valteno.creatuaplicacion.global.model.BlogPost;

import java.util.ArrayList;
import java.util.List;

public class GetBlogPostsApiResponse extends GenericApiResponse {

    List<BlogApiEntry> blogs;

    public GetBlogPostsApiResponse() { }

    public List<BlogPost> parseBlogs() {
        List<BlogPost> blogs = new ArrayList<>();
        // The local list has the same name as the field, so the field is reached through
        // this.blogs. A null field gives an empty list.
        if (this.blogs != null) {
            for(BlogApiEntry entry : this.blogs) {
                blogs.add(entry.parseBlogPost());
            }
        }
        return blogs;
    }
}
