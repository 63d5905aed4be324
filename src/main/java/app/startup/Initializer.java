/*
 * A contract for a startup component. dependencies names the classes to create first, and create
 * builds its value from a context.
 */
package app.startup;

import android.content.Context;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public interface Initializer<T extends Object> {

	List dependencies();

	T create(final Context context) throws IOException, NoSuchAlgorithmException;
}
