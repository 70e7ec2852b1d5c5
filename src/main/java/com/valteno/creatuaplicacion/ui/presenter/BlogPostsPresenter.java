/*
 * Loads the blog post list in two chained asynchronous steps. onDataRequested first fetches the
 * Design, and requestBlogPosts then fetches the posts and chooses between a styled list and a
 * plain one. A failed Design never blocks the list, because its error and no-connection callbacks
 * still go on with a null Design. The lifecycle methods do nothing, so the list loads only when
 * onDataRequested is called. A tap on a post is forwarded to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class BlogPostsPresenter extends Presenter<BlogPostsPresenter.MVPView, BlogPostsPresenter.Navigator> {

    Context context;
    BlogRepository blogRepository;
    UserRepository userRepository;

    public BlogPostsPresenter(Context context, BlogRepository blogRepository, UserRepository userRepository){
        this.context = context;
        this.blogRepository = blogRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onDataRequested(){
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(final Design design) {
                requestBlogPosts(design);
            }

            @Override
            public void onError(Exception e) {
                // A failed or unavailable Design becomes null, which makes requestBlogPosts show
                // the plain list.
                requestBlogPosts(null);
            }

            @Override
            public void onNoInternetAvailable() {
                requestBlogPosts(null);
            }
        });
    }

    /**
     * Design is final so the anonymous listener can capture it and use it when the posts arrive.
     */
    protected void requestBlogPosts(final Design design){
        blogRepository.getBlogPosts(new GetBlogPosts.Listener() {
            @Override
            public void onSuccess(List<BlogPost> blogList) {
                // Only the header color decides the styled path; a Design that has other
                // attributes but no header color still gets showBlogs.
                if(design != null && design.hasHeaderColor()){
                    view.showBlogPostsUsingDesign(blogList, design);
                }else {
                    view.showBlogs(blogList);
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    public void onBlogPostClicked(BlogPost blogPost){
        navigator.navigateToBlogPostDetailScreen(blogPost);
    }

    public interface MVPView extends AbsMVPView{
        void showBlogs(List<BlogPost> blogList);

        void showBlogPostsUsingDesign(List<BlogPost> blogList, Design design);
    }

    public interface Navigator extends AbsNavigator{
        void navigateToBlogPostDetailScreen(BlogPost blogPost);
    }
}
