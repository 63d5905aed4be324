package Ic;

/** A library entry that a comparator copy orders by its key a. */
public class h_2 {
  public Comparable a;
}
