package f4;

import androidx.recyclerview.widget.RecyclerView;

/** A prefetch task of RecyclerView's GapWorker (copy): immediate flag, view velocity, distance, view, position. */
public class m_2 {
  public boolean a;
  public int b;
  public int c;
  public RecyclerView d;
  public int e;
}
