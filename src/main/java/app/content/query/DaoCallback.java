/*
 * Adapts the DAO's five fill methods to one Kotlin Function1, so a single class can be handed
 * wherever such a function is expected. The argument is cast to g_2, passed on, and the result is
 * always Unit.
 */
package app.content.query;

import X.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes a relation map to the DAO fill method selected by kind.
public final class DaoCallback implements Function1 {
    public final int kind;
    public final ContentDao dao;

    public DaoCallback(ContentDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                dao.fillSetNames((g_2) obj);
                break;
            }
            case 1: {
                dao.fillCategoryNames((g_2) obj);
                break;
            }
            case 2: {
                dao.fillAnswerNames((g_2) obj);
                break;
            }
            case 3: {
                dao.fillQuestionTexts((g_2) obj);
                break;
            }
            // Every kind outside 0–3 ends up here, negative ones included.
            default: {
                dao.fillQuestionNames((g_2) obj);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
