/*
 * An EditText that shades the current text selection with a background color span. The color comes
 * from the first attribute of the CustomEditText styleable, or a blue default. Each non-empty
 * selection first strips every BackgroundColorSpan in the text and then spans the selected range,
 * so only one highlight shows at a time.
 */
package com.telvebex.privategallery.album.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvebex.privategallery.album.FastScrollStyleables;

public class CustomEditText extends AppCompatEditText {
 public static final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#33B5E5");
 public int highlightColor = DEFAULT_HIGHLIGHT_COLOR;
 public CustomEditText(final Context context) {
  // Without attributes, highlightColor keeps DEFAULT_HIGHLIGHT_COLOR.
  super(context);
 }
 public CustomEditText(final Context context, final AttributeSet attrs) {
  super(context, attrs);
  readAttributes(context, attrs);
 }
 public CustomEditText(final Context context, final AttributeSet attrs, final int defStyle) {
  super(context, attrs, defStyle);
  readAttributes(context, attrs);
 }
 public final void readAttributes(final Context context, final AttributeSet attrs) {
  // The finally block recycles the TypedArray even if reading the color throws.
  final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, FastScrollStyleables.CustomEditText, 0, 0);
  try {
   highlightColor = a.getColor(0, DEFAULT_HIGHLIGHT_COLOR);
  } finally {
   a.recycle();
  }
 }
 @Override
 public final void onSelectionChanged(final int selectionStart, final int selectionEnd) {
  super.onSelectionChanged(selectionStart, selectionEnd);
  // A collapsed selection (start equal to end) changes nothing, so the last highlight stays
  // visible.
  if (selectionStart != selectionEnd) {
   final Editable text = getText();
   // All background spans are removed, including any not added by this class.
   final BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
   for (final BackgroundColorSpan span : spans) {
    text.removeSpan(span);
   }
   // min and max handle a backwards selection, for example start 8 and end 3 spans 3 to 8.
   // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the highlight.
   text.setSpan(new BackgroundColorSpan(highlightColor), Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
 }
}
