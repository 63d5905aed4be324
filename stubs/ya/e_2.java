package ya;

/** A library entry that a comparator copy orders by its int d. */
public class e_2 {
  public int d;
}
