/*
 * Round-trips a bean through a YAML file, and checks that YAML with a key the bean lacks raises
 * YAMLException.
 */
package valdanex.util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valdanex.exception.YAMLException;

public class YAMLUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Public and static, with a no-argument constructor and getter/setter pairs, so it can be
	 * built without an outer instance.
	 */
	public static class Bean
	{
		private String name;
		private int count;

		public String getName()
		{
			return name;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public int getCount()
		{
			return count;
		}

		public void setCount(int count)
		{
			this.count = count;
		}
	}

	@Test
	public void saveThenLoad() throws Exception
	{
		Bean bean = new Bean();
		bean.setName("valdanex");
		bean.setCount(3);
		String path = new File(tmp.getRoot(), "bean.yml").getPath();
		YAMLUtil.saveObject(bean, path);
		// loadObject's result must be cast to the requested type.
		Bean loaded = (Bean) YAMLUtil.loadObject(path, Bean.class);
		assertEquals("valdanex", loaded.getName());
		assertEquals(3, loaded.getCount());
	}

	@Test(expected = YAMLException.class)
	public void yamlThatDoesNotFitThrows() throws Exception
	{
		YAMLUtil.fromYAML("unknown: 1", Bean.class);
	}
}
