/*
 * Chooses which row renderer draws each list entry by mapping the exact runtime class name of a
 * ListEntity to a renderer class. The constructor builds one prototype of every renderer, all
 * sharing the given Context and click listener. As a side effect it fills the name-to-renderer
 * map, then hands the prototypes to the RendererBuilder base, which asks getPrototypeClass for
 * each item. Entries whose class is not in the map get EmptyRenderer.class. EmptyListener supplies
 * a click listener that ignores every callback.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.FamilySeparatorListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Typed on ListEntity so one adapter can mix rows of every registered entity type.
 */
public class ListEntityRendererBuilder extends RendererBuilder<ListEntity> {

   /**
    * Keys are fully qualified class names from Class.getName(), and values are renderer classes.
    * The map is filled inside the constructor by getPrototypes. Field initializers run right after
    * super() returns, so the map already exists when the constructor body reaches
    * registerRenderer. A second registration of the same name replaces the first.
    */
   Map<String, Class> renderers = new HashMap<>();

   public ListEntityRendererBuilder(Context context, ListEntityRenderer.OnRowClicked onClickListener) {
      super();
      // Building the prototypes also registers the class mapping, so this must happen before any
      // item is rendered. setPrototypes then gives the base class the instances it matches against
      // the class returned by getPrototypeClass.
      List<Renderer<ListEntity>> prototypes = getPrototypes(context, onClickListener);
      setPrototypes(prototypes);
   }

   /**
    * Lookup is by exact class name, so an object whose class extends a registered entity, say a
    * subclass of NewsListEntity, is not matched and falls back to EmptyRenderer.class. A null
    * content throws NullPointerException at getClass().
    */
   @Override protected Class getPrototypeClass(ListEntity content) {
      return renderers.containsKey(content.getClass().getName()) ? renderers.get(content.getClass().getName()) : EmptyRenderer.class;
   }

   /**
    * Returns the prototypes in the order they were added and, as a side effect, fills renderers.
    * Adding a row type takes three edits here: create the renderer, add it to prototypes, and
    * register its entity class. The list and the registrations must stay in step, one prototype
    * per registered renderer class.
    */
   private List<Renderer<ListEntity>> getPrototypes(Context context, ListEntityRenderer.OnRowClicked listener) {
      List<Renderer<ListEntity>> prototypes = new LinkedList<>();

      // renderers
      ListEntityRenderer eventRenderer = new EventRenderer(context, listener);
      ListEntityRenderer newsRenderer = new NewsRenderer(context, listener);
      ListEntityRenderer notificationRenderer = new NotificationRenderer(context, listener);
      ListEntityRenderer offerRenderer = new OfferRenderer(context, listener);
      ListEntityRenderer productRenderer = new ProductRenderer(context, listener);
      ListEntityRenderer section2Renderer = new Section2Renderer(context, listener);
      ListEntityRenderer section4Renderer = new Section4Renderer(context, listener);
      ListEntityRenderer section1Renderer = new Section1Renderer(context, listener);
      ListEntityRenderer guardRenderer = new GuardRenderer(context, listener);
      ListEntityRenderer blogPostRenderer = new BlogPostRenderer(context, listener);
      ListEntityRenderer cartProductRenderer = new CartProductRenderer(context, listener);
      ListEntityRenderer scheduleRenderer = new ScheduleRenderer(context, listener);
      ListEntityRenderer familySeparatorRenderer = new FamilySeparatorRenderer(context, listener);
      ListEntityRenderer couponRenderer = new CouponRenderer(context, listener);
      ListEntityRenderer surveyRenderer = new SurveyRenderer(context, listener);
      ListEntityRenderer choiceQuestionRenderer = new ChoiceQuestionRenderer(context, listener);
      ListEntityRenderer textQuestionRenderer = new TextQuestionRenderer(context, listener);
      ListEntityRenderer numericQuestionRenderer = new NumericQuestionRenderer(context, listener);
      ListEntityRenderer commentRenderer = new CommentRenderer(context, listener);
      ListEntityRenderer voucherRenderer = new VoucherRenderer(context, listener);
      ListEntityRenderer reservationRenderer = new ReservationRenderer(context, listener);
      ListEntityRenderer appointmentRenderer = new AppointmentRenderer(context, listener);

      // Add prototypes here
      prototypes.add(eventRenderer);
      prototypes.add(newsRenderer);
      prototypes.add(notificationRenderer);
      prototypes.add(offerRenderer);
      prototypes.add(productRenderer);
      prototypes.add(section2Renderer);
      prototypes.add(section4Renderer);
      prototypes.add(section1Renderer);
      prototypes.add(guardRenderer);
      prototypes.add(blogPostRenderer);
      prototypes.add(cartProductRenderer);
      prototypes.add(scheduleRenderer);
      prototypes.add(familySeparatorRenderer);
      prototypes.add(couponRenderer);
      prototypes.add(surveyRenderer);
      prototypes.add(choiceQuestionRenderer);
      prototypes.add(textQuestionRenderer);
      prototypes.add(numericQuestionRenderer);
      prototypes.add(commentRenderer);
      prototypes.add(voucherRenderer);
      prototypes.add(reservationRenderer);
      prototypes.add(appointmentRenderer);

      // register prototypes
      registerRenderer(EventListEntity.class.getName(), EventRenderer.class);
      registerRenderer(NewsListEntity.class.getName(), NewsRenderer.class);
      registerRenderer(NotificationListEntity.class.getName(), NotificationRenderer.class);
      registerRenderer(OfferListEntity.class.getName(), OfferRenderer.class);
      registerRenderer(ProductListEntity.class.getName(), ProductRenderer.class);
      registerRenderer(Section2ListEntity.class.getName(), Section2Renderer.class);
      registerRenderer(Section4ListEntity.class.getName(), Section4Renderer.class);
      registerRenderer(Section1ListEntity.class.getName(), Section1Renderer.class);
      registerRenderer(GuardListEntity.class.getName(), GuardRenderer.class);
      // BlogPostListEntity comes from the global model package rather than renderer.model, and
      // getName() includes the package, so the import decides the key.
      registerRenderer(BlogPostListEntity.class.getName(), BlogPostRenderer.class);
      registerRenderer(CartProductListEntity.class.getName(), CartProductRenderer.class);
      registerRenderer(ScheduleListEntity.class.getName(), ScheduleRenderer.class);
      registerRenderer(FamilySeparatorListEntity.class.getName(), FamilySeparatorRenderer.class);
      registerRenderer(CouponListEntity.class.getName(), CouponRenderer.class);
      registerRenderer(SurveyListEntity.class.getName(), SurveyRenderer.class);
      registerRenderer(ChoiceQuestionListEntity.class.getName(), ChoiceQuestionRenderer.class);
      registerRenderer(TextQuestionListEntity.class.getName(), TextQuestionRenderer.class);
      registerRenderer(NumericQuestionListEntity.class.getName(), NumericQuestionRenderer.class);
      registerRenderer(CommentListEntity.class.getName(), CommentRenderer.class);
      registerRenderer(VoucherListEntity.class.getName(), VoucherRenderer.class);
      registerRenderer(ReservationListEntity.class.getName(), ReservationRenderer.class);
      registerRenderer(AppointmentListEntity.class.getName(), AppointmentRenderer.class);

      return prototypes;
   }

   /**
    * Protected so a subclass can add or change mappings; because put replaces an existing key, the
    * last call for an entity class wins.
    */
   protected void registerRenderer(String renderableClassName, Class rendererClass) {
      renderers.put(renderableClassName, rendererClass);
   }


   /**
    * A listener whose callbacks do nothing, for screens that show these rows without reacting to
    * taps. The renderers call listener methods directly, so passing this instead of null keeps a
    * tap from throwing.
    */
   public static class EmptyListener implements ListEntityRenderer.OnRowClicked {

      @Override public void onRowBackgroundClicked(ListEntity model) {

      }

      @Override public void onWidget1Clicked(ListEntity model) {

      }

      @Override public void onWidget2Clicked(ListEntity model) {

      }

      @Override public void onWidget3Clicked(ListEntity model) {

      }

      @Override public void onWidget4Clicked(ListEntity model) {

      }

      @Override public void onWidget5Clicked(ListEntity model) {

      }
   }
}
