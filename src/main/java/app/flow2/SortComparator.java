/*
 * Orders objects of one of several types, and the kind given when the comparator is built fixes
 * the rule. compare casts both arguments to the type for that kind, so a wrong kind or mixed types
 * throw ClassCastException.
 */
package app.flow2;

import Ic.h_2;
import androidx.recyclerview.widget.RecyclerView;
import app.model.LocalAchievement;
import app.model.LocalAction;
import app.model.LocalTest;
import app.test.model.TestQuestion;
import f4.m_2;
import java.util.Comparator;
import java.util.Locale;
import ya.e_2;

public final class SortComparator
  implements Comparator
{
  public final int kind;
  
  public SortComparator(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final int compare(Object first, Object second)
  {
    switch (this.kind)
    {
    case 0: 
      // getDisplayLanguage names the language in the default display locale, so the order can
      // change with the device's language setting.
      return Ab.o_2.o(((Locale)first).getDisplayLanguage(), ((Locale)second).getDisplayLanguage());
    case 1: 
      return Ab.o_2.o(((h_2)first).a, ((h_2)second).a);
    case 2: 
      // Unboxing throws NullPointerException if either Long is null.
      return Long.compare(((Long)first).longValue(), ((Long)second).longValue());
    case 3: 
      return Ab.o_2.o(((TestQuestion)first).getId(), ((TestQuestion)second).getId());
    case 4: 
    {
      // entries without a view go last, flagged entries first, then b descending and c ascending
      m_2 firstEntry = (m_2)first;
      m_2 secondEntry = (m_2)second;
      RecyclerView view = firstEntry.d;
      if ((view == null) != (secondEntry.d == null)) {
        return view == null ? 1 : -1;
      }
      boolean flag = firstEntry.a;
      if (flag != secondEntry.a) {
        return flag ? -1 : 1;
      }
      // For example, b values of 5 and 3 give 3 - 5 = -2, so the entry with b 5 sorts first. With
      // equal b the order falls to c, where c values of 2 and 7 give -5.
      int diff = secondEntry.b - firstEntry.b;
      if (diff != 0) {
        return diff;
      }
      return firstEntry.c - secondEntry.c;
    }
    case 5: 
      // The arguments go in second before first, the reverse of most other kinds.
      return Ab.o_2.o(((LocalAction)second).getDate(), ((LocalAction)first).getDate());
    case 6: 
    {
      // uses createdAt when updatedAt is not positive; descending order
      LocalTest secondTest = (LocalTest)second;
      long secondTime = secondTest.getFinished();
      Long secondValue = secondTime <= 0L ? secondTest.getCreated() : Long.valueOf(secondTime);
      LocalTest firstTest = (LocalTest)first;
      long firstTime = firstTest.getFinished();
      return Ab.o_2.o(secondValue, firstTime <= 0L ? firstTest.getCreated() : Long.valueOf(firstTime));
    }
    case 7: 
      return Ab.o_2.o(((LocalAchievement)first).getAchievement(), ((LocalAchievement)second).getAchievement());
    case 8: 
      // Compares the same way as kind 7.
      return Ab.o_2.o(((LocalAchievement)first).getAchievement(), ((LocalAchievement)second).getAchievement());
    default: 
      return ((e_2)first).d - ((e_2)second).d;
    }
  }
}
