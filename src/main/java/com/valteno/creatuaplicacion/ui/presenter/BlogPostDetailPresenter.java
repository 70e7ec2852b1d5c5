/*
 * Drives a blog post detail screen through two asynchronous requests that do not depend on each
 * other. initialize asks the user repository for a Design and applies its optional header color,
 * fonts and description color to the view. onExtrasReceived reads a post id from the launching
 * Intent and fills the title, text, date and image from the blog repository. Both results arrive
 * through listener callbacks that call the view inherited from Presenter, so the two may finish in
 * either order. Error and no-connection callbacks leave the screen as it is.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPostById;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class BlogPostDetailPresenter extends Presenter<BlogPostDetailPresenter.MVPView, BlogPostDetailPresenter.Navigator> {

    /**
     * Used only to format the publication date text.
     */
    Context context;
    BlogRepository blogRepository;
    UserRepository userRepository;
    /**
     * Turns color names taken from the Design into int color values used for tinting.
     */
    ResolveColor resolveColor;

    public BlogPostDetailPresenter(Context context, BlogRepository blogRepository, UserRepository userRepository, ResolveColor resolveColor){
        this.context = context;
        this.blogRepository = blogRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        // Each attribute is checked with its has-method, so only values present in the Design
        // restyle the view; a Design with none of them set leaves the screen as it is.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if(obj.hasHeaderColor()){
                    String colorName = obj.getHeaderColor();
                    // One resolved header color tints both the toolbar and the text stripe, so the
                    // two always match.
                    int colorValue = resolveColor.resolveColor(colorName);
                    view.tintToolbar(colorValue);
                    view.tintTextStripe(colorValue);
                }
                if(obj.hasTitleFontName()){
                    view.updateTitleFontName(obj.getTitleFontName());
                    // The publish date is drawn with the title font name rather than a font of its
                    // own.
                    view.updatePublishDateFontName(obj.getTitleFontName());
                }
                if(obj.hasDescriptionFontName()){
                    view.updateDescriptionFontName(obj.getDescriptionFontName());
                }
                if(obj.hasDescriptionFontColor()){
                    String colorName = obj.getDescriptionFontColor();
                    int colorValue = resolveColor.resolveColor(colorName);
                    view.updateDescriptionFontColor(colorValue);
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

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onExtrasReceived(Intent intent){
        // Without an Intent, or without the blogPostId extra, nothing is requested and the content
        // views keep whatever they showed before.
        if(intent == null || !intent.hasExtra("blogPostId")){
            return;
        }
        // Presence was checked above, so the 0L default only applies if the extra is stored under
        // a type other than long.
        long blogPostId = intent.getLongExtra("blogPostId", 0L);
        blogRepository.getBlogPostById(blogPostId, new GetBlogPostById.Listener() {
            @Override
            public void onSuccess(BlogPost blogPost) {
                view.showTitle(blogPost.getTitle());
                view.showText(blogPost.getText());
                if(blogPost.hasValidDate()) {
                    // The current clock time is passed along with the post date, so the text
                    // DateUtil returns can depend on when the screen is opened.
                    String dateText = DateUtil.formatDateForNews(context, System.currentTimeMillis(), blogPost.getDate());
                    view.showCreationDate(dateText);
                }else{
                    // A post without a valid date hides the date view instead of showing an empty
                    // string.
                    view.makeCreationDateInvisible();
                }
                // Width and height are passed along with the URL; a post without an image skips
                // this call, and the image view is left untouched.
                if(blogPost.hasImage()) view.showBlogPostImage(blogPost.getImageUrl(), blogPost.getWidth(), blogPost.getHeight());
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    public interface MVPView extends AbsMVPView {
        void tintToolbar(int color);

        void tintTextStripe(int color);

        void showTitle(String title);

        void showText(String text);

        void showCreationDate(String text);

        void makeCreationDateInvisible();

        void showBlogPostImage(String imageUrl, int width, int height);

        void updateTitleFontName(String fontName);

        void updatePublishDateFontName(String fontName);

        void updateDescriptionFontName(String fontName);

        void updateDescriptionFontColor(int colorValue);
    }

    public interface Navigator extends AbsNavigator {

    }
}
