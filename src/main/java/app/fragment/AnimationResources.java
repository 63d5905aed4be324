/*
 * Fixed int ids for fragment open, close and fade enter/exit animations, kept in non-final fields
 * that callers can reassign.
 */
package app.fragment;

public abstract class AnimationResources
{
    public static int fragment_open_enter = 2130837508;

    public static int fragment_open_exit = 2130837509;

    public static int fragment_close_enter = 2130837504;

    public static int fragment_close_exit = 2130837505;

    public static int fragment_fade_enter = 2130837506;

    public static int fragment_fade_exit = 2130837507;
}
