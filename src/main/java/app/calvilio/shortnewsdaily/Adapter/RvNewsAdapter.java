/*
 * Binds a list of news items into RecyclerView rows that show a title, description, publish date
 * and an image loaded with Picasso. A row's read-more link opens WebActivity and hands it the
 * article URL through the static field more rather than through the intent. The share icon sends
 * the title and URL as plain text. The list given to the constructor is held by reference, so
 * getItemCount reports its current size.
 */
package app.calvilio.shortnewsdaily.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.calvilio.shortnewsdaily.Activity.WebActivity;
import app.calvilio.shortnewsdaily.Model.NewsPojoItem;
import app.calvilio.shortnewsdaily.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RvNewsAdapter extends RecyclerView.Adapter<RvNewsAdapter.Holder> {
    private ArrayList<NewsPojoItem> arrayList;
    private Context context;
    /**
     * Static and overwritten on every bind and on every read more click, which sets it to the
     * clicked row's URL for WebActivity.
     */
    public static String more;

    public RvNewsAdapter(Context context, ArrayList<NewsPojoItem> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout parameters still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new RvNewsAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // position indexes arrayList directly; every field of the row, and the URLs used by both
        // click handlers, come from that one item.
        holder.txtTitle.setText(arrayList.get(position).getTitle());
        holder.txtDiscription.setText(arrayList.get(position).getDescription());
        holder.txtpublished_date.setText(arrayList.get(position).getPublishedAt());
        more = arrayList.get(position).getUrl();
        // The loading placeholder stays in place until Picasso delivers an image. An image URL that
        // Picasso refuses is printed, and the row, which may be recycled, gets the placeholder
        // instead of the previous article's image.
        try {
            Picasso.with(context).load(arrayList.get(position).getUrlToImage()).placeholder(R.drawable.loading).into(holder.imgNews);
        } catch (Exception ex) {
            ex.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgNews);
            holder.imgNews.setImageResource(R.drawable.loading);
        }
        holder.txtReadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts WebActivity with no extras; it reads the clicked row's URL from more.
                more = arrayList.get(position).getUrl();
                Intent i = new Intent(context, WebActivity.class);
                context.startActivity(i);

            }
        });

        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the title, a blank line, then the article URL.
                sendIntent.putExtra(Intent.EXTRA_TEXT, arrayList.get(position).getTitle() + "\n\n" + arrayList.get(position).getUrl());
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();

    }

    /**
     * Looks up each child view once when a row is inflated, so later binds reuse these references
     * instead of searching the row again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtDiscription, txtReadmore, txtTitle, txtpublished_date;
        private ImageView imgNews, imgShare;

        public Holder(View itemView) {
            super(itemView);
            txtDiscription = itemView.findViewById(R.id.txtDiscription);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtpublished_date = itemView.findViewById(R.id.txtpublished_date);
            txtReadmore = itemView.findViewById(R.id.txtReadMore);
            imgNews = itemView.findViewById(R.id.imgNews);
            imgShare = itemView.findViewById(R.id.imgShare);
        }
    }
}
