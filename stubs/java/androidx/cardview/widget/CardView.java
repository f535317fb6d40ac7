// Stand-in for androidx.cardview CardView: a FrameLayout whose card colour is its background.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Paints the card colour as a plain view background, unlike androidx's rounded card.
 */
public class CardView extends FrameLayout {
    private ColorStateList cardBackgroundColor = ColorStateList.valueOf(0xffffffff);

    public CardView(Context context) { super(context); }
    public CardView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCardBackgroundColor(int color) {
        cardBackgroundColor = ColorStateList.valueOf(color);
        setBackgroundColor(color);
    }

    public ColorStateList getCardBackgroundColor() { return cardBackgroundColor; }
}
