/*
 * Lists saved calculator expressions with their computed values in a RecyclerView, one row per
 * string and no add row. Each bind parses the expression with a fresh CalculatorViewModel, shows
 * its display text, evaluates the view model's tokens through ExpressionEvaluator and formats the
 * result. Two listeners are kept: one for taps on the whole row and one for the row's more button,
 * and both receive the row position. The more button also carries a tag holding the expression and
 * value text.
 */
package app.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.calculator.R;

import app.dialog.ViewIntCallback;
import app.format.ExpressionEvaluator;
import app.viewmodel.CalculatorViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

/**
 * History view recycler adapter
 *
 */

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until set, and while it is null dispatchItemClick drops row taps.
     */
    public ViewIntCallback itemClickListener;
    /**
     * Stays null until set, and while it is null dispatchMoreClick drops taps on the more button.
     */
    public ViewIntCallback moreClickListener;
    /**
     * Starts empty, so no rows show before setExpressions is called.
     */
    public List<String> expressions = CollectionsKt.emptyList();

    @SuppressWarnings("unused")
    public final String getExpression(final int position) {
        return expressions.get(position);
    }

    /**
     * Keeps the given list and redraws every row, because no finer change notice is sent.
     */
    public final void setExpressions(final List<String> expressions) {
        Intrinsics.checkNotNullParameter(expressions, "expressions");
        this.expressions = expressions;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(final Function2<? super View, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = new ViewIntCallback() {
            @Override
            public void onViewAction(final View v, final int pos) {
                Intrinsics.checkNotNullParameter(v, "view");
                listener.invoke(v, pos);
            }
        };
    }

    public final void setOnMoreClickListener(final Function2<? super View, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.moreClickListener = new ViewIntCallback() {
            @Override
            public void onViewAction(final View v, final int pos) {
                Intrinsics.checkNotNullParameter(v, "view");
                listener.invoke(v, pos);
            }
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            historyViewHolder.bind(expressions.get(position));
            // Only the more button gets this second listener: taps on it go to moreClickListener,
            // and taps elsewhere on the row go to itemClickListener.
            historyViewHolder.getMoreButton().setOnClickListener(x -> dispatchMoreClick(this, position, x));
        }

        holder.itemView.setOnClickListener(x -> dispatchItemClick(this, position, x));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public int getItemCount() {
        // There is no extra row, so the count equals the number of expressions.
        return expressions.size();
    }

    /**
     * Reads moreClickListener at click time, so a listener set after binding still applies.
     */
    public final static void dispatchMoreClick(final HistoryAdapter adapter, final int position, final View x) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ViewIntCallback listener = adapter.moreClickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(x, "view");
            listener.onViewAction(x, position);
        }
    }

    public final static void dispatchItemClick(final HistoryAdapter adapter, final int position, final View x) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ViewIntCallback listener = adapter.itemClickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(x, "view");
            listener.onViewAction(x, position);
        }
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final View moreButton;
        public final TextView expressionView;
        public final TextView valueView;

        public HistoryViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View v = itemView.findViewById(R.id.more_button); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.more_button)"); moreButton = v;
            v = itemView.findViewById(R.id.expression); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.expression)"); expressionView = (TextView) v;
            v = itemView.findViewById(R.id.value); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.value)"); valueView = (TextView) v;
        }

        public final View getMoreButton() {
            return moreButton;
        }

        public final void bind(final String expression) {
            Intrinsics.checkNotNullParameter(expression, "expression");
            // A new view model per bind parses the stored string into display text and tokens.
            CalculatorViewModel viewModel = new CalculatorViewModel();
            // Stays null when evaluation returns null, and TextView shows a null text as empty.
            String result = null;
            viewModel.setInputString(expression, false);
            expressionView.setText(viewModel.getDisplayText().getValue());
            try {
                ExpressionEvaluator evaluator = ExpressionEvaluator.INSTANCE;
                // Evaluates the view model's token list through evaluatePostfix, passing a new
                // empty list as the second argument.
                BigDecimal temp = evaluator.evaluatePostfix(viewModel.getTokenArray(), new java.util.ArrayList<>());
                if (temp != null) {
                    result = evaluator.createNumberFormat(null, null, null).format(temp);
                }
            }
            catch (Exception e) {
                // Any failure while evaluating or formatting leaves the value empty instead of
                // failing the bind.
                result = "";
            }
            valueView.setText(result);
            // The tag joins the two shown texts, so an expression reading 1+2 with the value 3
            // gives the tag 1+2 = 3.
            moreButton.setTag(expressionView.getText() + " = " + valueView.getText());
        }
    }
}
