/*
 * Fixed int keys for fragment view tags, kept in mutable public static fields.
 */
package app.fragment;

public abstract class FragmentViewTags
{
    public static int visible_removing_fragment_view_tag = 2131362123;

    public static int special_effects_controller_view_tag = 2131362072;

    public static int fragment_container_view_tag = 2131361983;
}
