/*
 * Feeds a RecyclerView with one row for each time zone id in timeZoneIds, plus a trailing row of
 * view type 1 inflated from item_add. setTimeZoneIds swaps the list and redraws it.
 * onCreateViewHolder picks CityViewHolder or AddViewHolder by view type. onBindViewHolder fills
 * city rows from TimeZoneRegistry and wires every row's click to dispatchItemClick. Clicks reach
 * the Kotlin function given to setOnItemClickListener through ItemClickWrapper, along with the
 * row's view and position; the add row reports a position equal to the list size.
 */
package app.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.calculator.R;
import com.zensatia.calculator.model.TimeZoneData;

import app.dialog.ViewIntCallback;
import app.timezone.TimeZoneRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class WorldTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Null until setOnItemClickListener runs; while it is null, dispatchItemClick drops row clicks.
    */
   public ViewIntCallback listener;
   /**
    * Never null after construction; setTimeZoneIds is the path that also notifies the RecyclerView
    * of a new list.
    */
   public List<String> timeZoneIds;

   /**
    * Static target of the click lambda in onBindViewHolder; the position it gets is the one
    * captured when the row was bound, not one looked up at click time.
    */
   public static final void dispatchItemClick(WorldTimeAdapter this$0, int position, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ViewIntCallback callback = this$0.listener;
      if (callback != null) {
         Intrinsics.checkNotNullExpressionValue(view, "view");
         callback.onViewAction(view, position);
      }

   }

   /**
    * Resolves the row's id through TimeZoneRegistry.findByUuid, so it has the same index range as
    * getTimeZoneId.
    */
   public final TimeZoneData getTimeZoneData(int index) {
      return TimeZoneRegistry.INSTANCE.findByUuid(this.getTimeZoneId(index));
   }

   /**
    * Index must be below the list size; the add row's position, equal to the size, throws
    * IndexOutOfBoundsException here.
    */
   public final String getTimeZoneId(int index) {
      return this.timeZoneIds.get(index);
   }

   public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Wraps the Kotlin function so it can be stored as a ViewIntCallback; a later call replaces
      // the earlier listener.
      this.listener = (ViewIntCallback)(new ItemClickWrapper(listener));
   }

   public final void setTimeZoneIds(List<String> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.timeZoneIds = list;
      // Every row is redrawn, since the new list may differ in any position and in length.
      super.notifyDataSetChanged();
   }

   // One extra row at the end for the "add" item.
   @Override
   public int getItemCount() {
      // With three ids this returns 4, and an empty list still yields 1, so the add row is always
      // present.
      return this.timeZoneIds.size() + 1;
   }

   @Override
   public int getItemViewType(int position) {
      // Positions 0 to size-1 are city rows of type 0, and position size is type 1. With three
      // ids, position 3 gives 1.
      return position >= this.timeZoneIds.size() ? 1 : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      // Type 0 inflates item_world_time for a CityViewHolder, and any other type inflates
      // item_add. Inflating with attachToRoot false leaves attaching the view to RecyclerView.
      if (viewType == 0) {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_world_time, parent, false);
         Intrinsics.checkNotNullExpressionValue(itemView, "view");
         viewHolder = new CityViewHolder(itemView);
      } else {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add, parent, false);
         Intrinsics.checkNotNullExpressionValue(itemView, "view");
         viewHolder = new AddViewHolder(itemView);
      }

      return viewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Only city rows have data to bind; the add row gets nothing but the click listener below.
      if (holder instanceof CityViewHolder) {
         ((CityViewHolder)holder).bind(this.timeZoneIds.get(position));
      }

      // Set on every bind because holders are recycled; the lambda captures this bind's position.
      holder.itemView.setOnClickListener(view -> dispatchItemClick(this, position, view));
   }

   public WorldTimeAdapter() {
      super();
      // Starting empty makes the adapter show only the add row until setTimeZoneIds is called.
      this.timeZoneIds = CollectionsKt.emptyList();
   }

   public static final class AddViewHolder extends RecyclerView.ViewHolder {
      public AddViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }

   public static final class CityViewHolder extends RecyclerView.ViewHolder {
      public TextView city;
      public TextView country;
      public TextView date;
      public TextView time;

      /**
       * Looks up the id in TimeZoneRegistry. If the id is found, it fills city and country and
       * formats one Date in the entry's tz id: the date in DateFormat.FULL style and the time in
       * SHORT style. When the registry has no entry, the four views are left as they were.
       */
      public final void bind(String uuid) {
         Intrinsics.checkNotNullParameter(uuid, "uuid");
         TimeZoneData data = TimeZoneRegistry.INSTANCE.findByUuid(uuid);
         if (data != null) {
            this.city.setText(data.getCity());
            this.country.setText(data.getCountry());
            // One instant serves both formats so date and time agree; the text stays as of this
            // bind until the row is bound again.
            Date d = new Date();
            // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
            TimeZone timeZone = TimeZone.getTimeZone(data.getTzId());
            DateFormat dateFormat = DateFormat.getDateInstance(0);
            dateFormat.setTimeZone(timeZone);
            this.date.setText(dateFormat.format(d));
            DateFormat timeFormat = DateFormat.getTimeInstance(3);
            timeFormat.setTimeZone(timeZone);
            this.time.setText(timeFormat.format(d));
         }

      }

      /**
       * Looks up the four TextViews once per holder so bind can reuse them; each id must exist in
       * the inflated layout, or the null check throws.
       */
      public CityViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.city);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.city)");
         this.city = (TextView)view;
         view = itemView.findViewById(R.id.country);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.country)");
         this.country = (TextView)view;
         view = itemView.findViewById(R.id.date);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.date)");
         this.date = (TextView)view;
         view = itemView.findViewById(R.id.time);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.time)");
         this.time = (TextView)view;
      }
   }

   /**
    * Adapts a Kotlin (View, Int) -> Unit function to ViewIntCallback, passing the view and
    * position straight through.
    */
   public static final class ItemClickWrapper implements ViewIntCallback {
      public final Function2<View, Integer, Unit> callback;

      @Override
      public void onViewAction(View view, int i) {
         Intrinsics.checkNotNullParameter(view, "view");
         this.callback.invoke(view, i);
      }

      public ItemClickWrapper(Function2<? super View, ? super Integer, Unit> listener) {
         this.callback = (Function2<View, Integer, Unit>)listener;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
