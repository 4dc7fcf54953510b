/*
 * Binds a list of website link entries into grid cells and opens each one when it is tapped.
 * onBindViewHolder picks each cell's look from the entry's type string: a fixed set of upper-case
 * network types show only an icon, "pdf" shows an icon plus the title, and anything else shows the
 * link as text. The click listener reads the row position back from the tag set at bind time. It
 * then either hands a "pdf" link to an outside viewer through a chooser or opens any other link
 * inside WebLinkActivity. isActivityForIntentAvailable decides which of the two PDF paths is
 * taken.
 */
package com.selravex.quickb2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.activity.WebLinkActivity;
import com.selravex.quickb2b.helper.FontHelper;
import com.selravex.quickb2b.object.LinksModel;
import com.selravex.quickb2b.requestResponce.Const;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WebsiteAdapter extends RecyclerView.Adapter<WebsiteAdapter.ViewHolder> {
    /**
     * Stored as given, not copied, so getItemCount and every bind read the caller's list, and the
     * caller must notify the adapter after changing it.
     */
    ArrayList<LinksModel.Data.Website> linkModelArrayList;
    Context context;

    public WebsiteAdapter(ArrayList<LinksModel.Data.Website> linkModelArrayList, Context context) {
        this.linkModelArrayList = linkModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public WebsiteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_social_grid_item, parent, false);
        return new WebsiteAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WebsiteAdapter.ViewHolder holder, int position) {
        // The position is stored on the row so the click handler can look up the entry when the
        // tap happens; a recycled row gets this tag overwritten on every bind.
        holder.linView.setTag(position);
        // The type match is case-sensitive, so "facebook" falls through to the last branch and
        // shows the raw link as white text. A null type throws here.
        if (linkModelArrayList.get(position).getType().equals("FACEBOOK")) {
            // Each branch sets both visibilities because holders are recycled; without this, a row
            // last bound as plain text would keep its text showing beside the icon.
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_fb).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("LINKEDIN")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_linkdin).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("TWITTER")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_twitter).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("PINTEREST")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_pintrest).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("YOUTUBE")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_you_tube).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("GOOGLE")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_google).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("INSTAGRAM")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_insta).into(holder.imgSocialImg);
        } else if (linkModelArrayList.get(position).getType().equals("pdf")) {
            holder.imgSocialImg.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setText(linkModelArrayList.get(position).getTitle());
            holder.txtViewSocialName.setTextColor(Color.BLACK);
            Picasso.get().load(R.mipmap.pdf).into(holder.imgSocialImg);
        } else {
            holder.imgSocialImg.setVisibility(View.GONE);
            holder.txtViewSocialName.setVisibility(View.VISIBLE);
            holder.txtViewSocialName.setText(linkModelArrayList.get(position).getLink());
            holder.txtViewSocialName.setTextColor(Color.WHITE);
            FontHelper.applyFont(context, holder.txtViewSocialName,
                    FontHelper.FontType.FONTROMED);

        }

        holder.linView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position from the tag rather than capturing the bind parameter, so it
                // uses the value from the latest bind of this row.
                int pos = (int) v.getTag();
                if (linkModelArrayList.get(pos).getType().equals("pdf")) {
                    Intent objectIntent = new Intent(Intent.ACTION_VIEW);
                    // Typing the URI with the PDF MIME type limits the matching apps to those that
                    // declare PDF support.
                    objectIntent.setDataAndType(Uri.parse(linkModelArrayList.get(pos).getLink()), Const.MIME_PDF);
                    Intent chooserIntent = Intent.createChooser(objectIntent, context.getString(R.string.chooser_title));
                    // NEW_TASK lets the chooser start even when context is not an Activity.
                    chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The check runs on the plain intent rather than the chooser, because a
                    // chooser intent always resolves to the system chooser. When no PDF handler
                    // exists, the link is opened as an untyped ACTION_VIEW URI instead.
                    if (isActivityForIntentAvailable(context, objectIntent))
                        context.startActivity(chooserIntent);
                    else
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkModelArrayList.get(pos).getLink())));

                } else {
                    // Every entry that is not a PDF, including the icon-only network types, opens
                    // in WebLinkActivity, with the link passed under Const.KEY_LINK.
                    Intent intent = new Intent(context, WebLinkActivity.class);
                    intent.putExtra(Const.KEY_LINK, linkModelArrayList.get(pos).getLink());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return linkModelArrayList.size();
    }

    /**
     * Declared as a non-static inner class so that its constructor can reach the adapter's context
     * for font loading.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgSocialImg)
        ImageView imgSocialImg;
        @BindView(R.id.linView)
        LinearLayout linView;
        @BindView(R.id.txtViewSocialName)
        TextView txtViewSocialName;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three @BindView fields from itemView; they are null until this
            // call, so the font line must come after it.
            ButterKnife.bind(this, itemView);
            FontHelper.applyFont(context, txtViewSocialName,
                    FontHelper.FontType.FONT);
        }
    }

    /**
     * Returns true when at least one activity matches. MATCH_DEFAULT_ONLY limits the query to
     * activities that accept CATEGORY_DEFAULT, which is what startActivity needs for an implicit
     * intent.
     */
    public boolean isActivityForIntentAvailable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
