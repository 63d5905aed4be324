/*
 * Attribute id arrays with index fields that point into them: the tag entry is at index 2 in
 * Fragment but at index 1 in FragmentContainerView.
 */
package app.fragment;

public abstract class FragmentAttributes
{
    public static int[] Fragment = {16842755, 16842960, 16842961};

    public static int Fragment_android_name = 0;

    public static int Fragment_android_id = 1;

    public static int Fragment_android_tag = 2;

    public static int[] FragmentContainerView = {16842755, 16842961};

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 1;
}
