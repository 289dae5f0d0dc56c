// Stand-in for com.ayata.clad.filter.filterdialog.MyFilterContentViewItem, which no served library
// holds: the items of a filter dialog's list; the app only uses single-choice rows.
package com.ayata.clad.filter.filterdialog;

public abstract class MyFilterContentViewItem {
    private MyFilterContentViewItem() {
    }

    /** A row with a title and a radio circle that is on when the item is selected. */
    public static final class SingleChoice extends MyFilterContentViewItem {
        private final String title;
        private boolean isSelected;

        public SingleChoice(String title, boolean isSelected) {
            this.title = title;
            this.isSelected = isSelected;
        }

        public String getTitle() { return title; }
        public boolean isSelected() { return isSelected; }
        public void setSelected(boolean selected) { isSelected = selected; }
    }
}
