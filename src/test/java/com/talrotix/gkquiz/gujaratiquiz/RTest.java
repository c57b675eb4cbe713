/*
 * Robolectric tests check the generated resource ids against the built app: the icon and banner
 * set in the application info, and, for each drawable and raw id, that it maps back to its own
 * name, that it loads, and that no id of that type lies past the last field.
 */
package com.talrotix.gkquiz.gujaratiquiz;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest
{
	@Test
	public void applicationHasIconAndBanner()
	{
		assertEquals(R.drawable.icon, RuntimeEnvironment.getApplication().getApplicationInfo().icon);
		assertEquals(R.drawable.banner, RuntimeEnvironment.getApplication().getApplicationInfo().banner);
	}

	@Test
	public void everyIdReachesItsResourceAndNoMore() throws Exception
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : new Class<?>[] {R.drawable.class, R.raw.class})
		{
			Field[] fields = type.getFields();
			for (Field field : fields)
			{
				int id = field.getInt(null);
				assertEquals(field.getName(), res.getResourceEntryName(id));
				if (type == R.drawable.class)
				{
					assertNotNull(res.getDrawable(id, null));
				}
				else
				{
					TypedValue value = new TypedValue();
					res.getValue(id, value, true);
					// The resolved value string is the packaged path, so it is read from under
					// src/main and compared byte for byte with the raw stream.
					assertArrayEquals(Files.readAllBytes(Path.of("src/main", value.string.toString())), res.openRawResource(id).readAllBytes());
				}
			}
			// Masking clears the entry index, leaving the type's base id; adding the field count
			// gives one past the last id if entries run from zero, e.g. base 0x7f080000 with 3
			// fields gives 0x7f080003.
			int next = (fields[0].getInt(null) & 0xffff0000) + fields.length;
			assertThrows(Resources.NotFoundException.class, () -> res.getResourceEntryName(next));
		}
	}
}
