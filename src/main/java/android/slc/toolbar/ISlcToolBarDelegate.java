/*
 * Contract for reading and setting a toolbar's title and for handing it a menu item click
 * listener.
 */
package android.slc.toolbar;

import androidx.appcompat.widget.Toolbar;

/**
 * 工具栏代理：标题与菜单点击
 */
public interface ISlcToolBarDelegate {
    CharSequence getTitle();

    void setTitle(CharSequence title);

    void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener);
}
