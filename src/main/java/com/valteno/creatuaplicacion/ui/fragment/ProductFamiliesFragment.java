/*
 * Shows products grouped by family in a two-column grid. Each family with products gets a
 * full-width separator row ahead of its products. Two floating buttons sit over the grid: one
 * opens a dialog to jump to a family, the other scrolls to the top. The fragment builds
 * ProductFamiliesPresenter in onCreateView and forwards clicks, scroll events and animation events
 * to it. The presenter calls back to show the families, tint or slide the buttons, scroll, report
 * errors or navigate. The show methods fill families, familyIndexes and the span lookup, and the
 * family dialog later reads these to turn a chosen entry into an adapter position.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.interactor.MainThreadAndroidImpl;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.ProductFamiliesPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.FamilySeparatorListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.view.FamilySpanSizeLookup;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment to show products organized in families. Include a list of buttons to filter
 * by family or go to the top of the list.
 */
public class ProductFamiliesFragment extends RecyclerFragment implements ProductFamiliesPresenter.MVPView,
        ProductFamiliesPresenter.Navigator {

    /**
     * Separators take all COLUMNS spans and products take one, so each family header fills a whole
     * row and products sit two per row.
     */
    private static final int COLUMNS = 2;

    // Views
    @Bind(R.id.product_families_btn_select_family)
    ImageButton btnSelectFamilies;
    @Bind(R.id.product_families_btn_go_up)
    ImageButton btnGoToTop;
    @Bind(R.id.recyclerView)
    ObservableRecyclerView recyclerView;

    /**
     * One instance of each animation is started on both buttons at once, so the two buttons slide
     * together.
     */
    TranslateAnimation hideButtonsAnimation, showButtonsAnimation;
    GridLayoutManager layoutManager;
    /**
     * Holds one span size per adapter item, in the order the items are added, so entry i must
     * describe adapter position i.
     */
    FamilySpanSizeLookup spanSizeLookup;

    // Maps the position of each family with products to the index of its separator in the recycler.
    Map<Integer, Integer> familyIndexes = new HashMap<>();

    // List of families in use
    List<Family> families = new ArrayList<>();

    // Dialog to select one of the families
    AlertDialog dialog;

    // Use cases
    ShowError showError;

    // Repositories
    ProductRepository productRepository;
    UserRepository userRepository;

    // Presenter
    ProductFamiliesPresenter presenter;

    /**
     * Lists only families that have products, in their original order. The dialog index therefore
     * matches the familyIndexes keys, which count the same families the same way. For example,
     * with A (3 products), B (none) and C (2 products), the dialog shows A and C, and
     * familyIndexes is {0→0, 1→4}. Choosing C (which = 1) scrolls to adapter position 4.
     */
    @OnClick(R.id.product_families_btn_select_family)
    public void onClickSelectFamily(View v) {
        presenter.onSelectFamilyButtonClicked();

        // List of families with products
        List<Family> familiesWithProducts = new ArrayList<>();
        for (int i = 0; i < families.size(); i++) {
            // Iterate over the families that there are in use
            Family f = families.get(i);
            // If the family has products is included the list
            if (f.hasProducts()) {
                familiesWithProducts.add(f);
            }
        }
        String[] familiesNames = new String[familiesWithProducts.size()];
        for (int i = 0; i < familiesWithProducts.size(); i++) {
            Family f = familiesWithProducts.get(i);
            familiesNames[i] = f.getName();
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no list has been shown yet, no key matches, and only the presenter is told of
                // the choice.
                if (familyIndexes != null && familyIndexes.containsKey(which)) {
                    int index = familyIndexes.get(which);
                    recyclerView.smoothScrollToPosition(index);
                }
                // The presenter receives the dialog index, not the adapter position.
                presenter.onFilterByFamilySelected(which);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Ver...")
                .setItems(familiesNames, listener);

        // Keeping the dialog in a field lets onDestroy cancel it. Each click replaces the
        // reference with the new dialog.
        dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.product_families_btn_go_up)
    public void onClickGoToTop(View v) {
        presenter.onGoToTopButtonClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        productRepository = MainModule.getProductRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        // This class declares its own showError field, hiding the parent's. The parent's
        // onViewCreated sets the hidden one, while showError(String) below uses this one.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // The presenter must exist before the parent's onViewCreated runs initRecyclerView and
        // getData, because both reach it: through the scroll listener and through onDataRequested.
        presenter = new ProductFamiliesPresenter(getContext(), productRepository,
                userRepository, new ResolveColorAndroidImpl(),
                new MainThreadAndroidImpl(rootView));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The animations are created after the parent has already asked for data. This still works
        // because the show and hide methods post their work to rootView, so the animation fields
        // are read on a later main-thread pass, after this method returns.
        initButtonAnimations();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed if it is still open
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * Both slides move along X only, by the full screen width, over 450 ms at constant speed. For
     * a 1080 px wide screen, the show slide goes from +1080 to 0 and the hide slide from 0 to
     * +1080. Fill-after keeps the last frame, so hidden buttons stay drawn off-screen.
     */
    private void initButtonAnimations() {
        int width = UIUtils.getScreenWidth(getContext());

        // Slide the buttons in from the right
        showButtonsAnimation = new TranslateAnimation(width, 0,
                0, 0);
        showButtonsAnimation.setDuration(450);
        showButtonsAnimation.setFillAfter(true);
        showButtonsAnimation.setFillEnabled(true);
        showButtonsAnimation.setInterpolator(new LinearInterpolator());

        // Start and end of each slide are reported to the presenter.
        showButtonsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                presenter.onShowAnimationStarted();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.onShowAnimationEnded();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Slide the buttons out to the right
        hideButtonsAnimation = new TranslateAnimation(0, width,
                0, 0);
        hideButtonsAnimation.setDuration(450);
        hideButtonsAnimation.setFillAfter(true);
        hideButtonsAnimation.setFillEnabled(true);
        hideButtonsAnimation.setInterpolator(new LinearInterpolator());

        hideButtonsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                presenter.onHideAnimationStarted();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.onHideAnimationEnded();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void getData() {
        // Called by the parent's onViewCreated right after initRecyclerView, so the adapter and
        // span lookup already exist when the presenter answers.
        presenter.onDataRequested();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain recycler_root, recyclerView and both button ids, because the
        // binders look them up as required.
        return R.layout.fragment_product_families;
    }

    @Override
    protected void initRecyclerView() {
        // Replaces the parent's setup entirely. The adapter goes into the parent's field, which
        // populateList uses, and this fragment receives the row clicks.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(),
                this), new ListAdapteeCollection(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);

        layoutManager = new GridLayoutManager(getContext(), COLUMNS);
        // The lookup is built around the layout manager and then installed on it, so the grid asks
        // it for each position's span size.
        spanSizeLookup = new FamilySpanSizeLookup(layoutManager);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);

        // Scroll offsets are not passed on; the presenter gets only the direction and the top,
        // bottom and stop events.
        recyclerView.setListener(new ObservableRecyclerView.Listener() {

            @Override
            public void onScrolledToTop() {
                presenter.onRecyclerScrolledToTop();
            }

            @Override
            public void onScrolledToBottom() {
                presenter.onRecyclerScrolledToBottom();
            }

            @Override
            public void onStopScrolling() {
                presenter.onStopScrolling();
            }

            @Override
            public void onScrollUp(int dx, int dy) {
                presenter.onRecyclerScrolledUp();
            }

            @Override
            public void onScrollDown(int dx, int dy) {
                presenter.onRecyclerScrolledDown();
            }

        });
    }

    @Override
    public void onRowBackgroundClicked(ListEntity clickedEntity) {
        // Expects a product row. The cast fails for any other entity type.
        Product product = ((ProductListEntity) clickedEntity).getProduct();
        presenter.onProductClicked(product);
    }

    /**
     * The widget callbacks required by the row click interface perform no action in this list.
     */
    @Override
    public void onWidget1Clicked(ListEntity clickedEntity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity clickedEntity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity clickedEntity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity clickedEntity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity clickedEntity) {

    }

    /**
     * Neither lookup nor familyIndexes is cleared first, so calling this again adds to the old
     * entries.
     */
    @Override
    public void showProductFamilies(List<Family> families) {
        List<ListEntity> entities = new ArrayList<>();

        this.families = families;

        // currentEntityIndex is the adapter position the next entity will take. currentFamily is
        // the dialog index of the next family that has products.
        int currentEntityIndex = 0;
        int currentFamily = 0;
        for (int i = 0; i < families.size(); i++) {
            Family f = families.get(i);
            if (f.hasProducts()) {

                // This family have at least one product. The family is added
                FamilySeparatorListEntity familySeparator = new FamilySeparatorListEntity(f);
                // A separator spans all columns, so its family starts on a fresh row.
                spanSizeLookup.addSpan(COLUMNS);

                // The presenter is notified of the added family
                presenter.onFamilyAddedToList(currentEntityIndex);

                familyIndexes.put(currentFamily, currentEntityIndex);
                currentFamily++;
                entities.add(familySeparator);

                // The separator is one adapter item, however many spans it takes
                currentEntityIndex++;
            }
            // Runs for every family, adding one one-span entity per product after the separator.
            // For a family of 3 products the spans are 2, 1, 1, 1: the header row, then two
            // products, then one.
            for (Product p : f.getProducts()) {
                entities.add(new ProductListEntity(p));
                spanSizeLookup.addSpan(1);
                currentEntityIndex++;
            }
        }
        // populateList clears the adapter before adding, so the adapter holds only this list,
        // while the span lookup and familyIndexes keep what they already held.
        populateList(entities);
    }

    @Override
    public void showProductFamiliesUsingDesign(List<Family> families, Design design) {
        List<ListEntity> entities = new ArrayList<>();

        this.families = families;

        int currentEntityIndex = 0;
        int currentFamily = 0;
        for (int i = 0; i < families.size(); i++) {
            Family f = families.get(i);
            if (f.hasProducts()) {

                // Save the familyIndex for the filter
                familyIndexes.put(currentFamily, currentEntityIndex);
                currentFamily++;

                spanSizeLookup.addSpan(COLUMNS);
                presenter.onFamilyAddedToList(currentEntityIndex);

                // The separator entity receives the family and the design
                FamilySeparatorListEntity familySeparator = new FamilySeparatorListEntity(f,
                        new WeakReference<Design>(design));

                entities.add(familySeparator);
                // The separator is one adapter item, however many spans it takes
                currentEntityIndex++;
            }
            for (Product p : f.getProducts()) {
                // The product entity receives the product and the design
                entities.add(new ProductListEntity(p, new WeakReference<Design>(design)));
                spanSizeLookup.addSpan(1);
                currentEntityIndex++;
            }
        }
        populateList(entities);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void tintFilterButtonsBackground(int colorResId) {
        // colorResId is used directly as the color value of a single-state tint list. The
        // pre-Lollipop variant below tints through UIUtils instead.
        btnSelectFamilies.setBackgroundTintList(ColorStateList.valueOf(colorResId));
        btnGoToTop.setBackgroundTintList(ColorStateList.valueOf(colorResId));

    }

    @Override
    public void tintFilterButtonsBackgroundPreLollipop(int colorResId) {
        UIUtils.tintButtonBackgroundDrawable(btnSelectFamilies, colorResId);
        UIUtils.tintButtonBackgroundDrawable(btnGoToTop, colorResId);
    }

    @Override
    public void showButtonsWithAnimation() {
        // Posting defers starting the slide to a later main-thread pass instead of starting it
        // inside the current call.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                btnSelectFamilies.startAnimation(showButtonsAnimation);
                btnGoToTop.startAnimation(showButtonsAnimation);
            }
        });
    }

    @Override
    public void hideButtonsWithAnimation() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                btnSelectFamilies.startAnimation(hideButtonsAnimation);
                btnGoToTop.startAnimation(hideButtonsAnimation);
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Position 0 is the first family's separator whenever the first family has products.
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void showError(String error) {
        // Uses the snackbar-based ShowError built in onCreateView.
        showError.showError(error);
    }

    @Override
    public void navigateToProductDetail(Product product) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        // Only the product id is passed to the detail screen, under the key productId.
        intent.putExtra("productId", product.getId());
        startActivity(intent);
        // The custom transition must be set right after startActivity so that it applies to that
        // transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }
}
