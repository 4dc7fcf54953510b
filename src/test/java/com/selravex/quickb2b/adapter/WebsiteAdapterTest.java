/*
 * Checks how WebsiteAdapter shows and opens each kind of link. A three-column RecyclerView inside
 * a LoginActivity is filled from three parsed websites, one of each type. Cells are read through
 * their view holders after layout, and each click is checked by the intent the activity was asked
 * to start. The PDF case runs twice: without, then with, an activity that can view a PDF.
 */
package com.selravex.quickb2b.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selravex.quickb2b.activity.LoginActivity;
import com.selravex.quickb2b.activity.WebLinkActivity;
import com.selravex.quickb2b.object.LinksModel;
import com.selravex.quickb2b.requestResponce.Const;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebsiteAdapterTest {

    /**
     * Used both in the data and to compare against the started intent's URI.
     */
    static final String PDF = "http://localhost/price-list.pdf";
    Activity activity;
    RecyclerView grid;

    @Before
    public void showGrid() {
        // Picasso gets its context from this provider, so the provider must be set up before the
        // adapter loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The types are given in mixed case: FACEBOOK, pdf and web.
        LinksModel.Data.Website[] websites = new Gson().fromJson("[{type: 'FACEBOOK', title: 'Us', link: 'http://localhost/fb'},"
                + "{type: 'pdf', title: 'Price list', link: '" + PDF + "'}, {type: 'web', title: 'Shop', link: 'http://localhost/shop'}]",
                LinksModel.Data.Website[].class);
        grid = new RecyclerView(activity);
        // Three columns keep all three cells in one row, so each one has a view holder after
        // layout.
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new WebsiteAdapter(new ArrayList<>(Arrays.asList(websites)), activity));
        activity.setContentView(grid);
        // Idling runs the layout pass; before it, cell() would return null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebsiteAdapter.ViewHolder cell(int position) {
        return (WebsiteAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachTypeShowsItsCell_andAPlainLinkOpensInWebLinkActivity() {
        // A social type shows only its image. A pdf shows an image and its title in black. A plain
        // web link shows its URL in white, with no image.
        assertEquals(View.VISIBLE, cell(0).imgSocialImg.getVisibility());
        assertEquals(View.GONE, cell(0).txtViewSocialName.getVisibility());
        assertEquals(View.VISIBLE, cell(1).imgSocialImg.getVisibility());
        assertEquals("Price list", cell(1).txtViewSocialName.getText().toString());
        assertEquals(Color.BLACK, cell(1).txtViewSocialName.getCurrentTextColor());
        assertEquals(View.GONE, cell(2).imgSocialImg.getVisibility());
        assertEquals("http://localhost/shop", cell(2).txtViewSocialName.getText().toString());
        assertEquals(Color.WHITE, cell(2).txtViewSocialName.getCurrentTextColor());

        // A plain link opens inside the app: WebLinkActivity loads the URL into the WebView that
        // is the content view's first child.
        cell(2).linView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebLinkActivity.class.getName(), link.getComponent().getClassName());
        WebLinkActivity page = Robolectric.buildActivity(WebLinkActivity.class, link).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/shop", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPdf_opensTheViewerChooser_orAPlainViewWithoutAViewer() {
        // With nothing registered to view a PDF, the click starts a plain ACTION_VIEW intent on
        // the URI, with no MIME type.
        cell(1).linView.performClick();
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals(Uri.parse(PDF), plain.getData());
        assertEquals(null, plain.getType());

        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "com.example.viewer.View";
        Intent typed = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(PDF), Const.MIME_PDF);
        // Once a viewer is registered for the typed intent, the adapter wraps that intent in a
        // chooser instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(typed, viewer);
        cell(1).linView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Const.MIME_PDF, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
