/*
 * Boolean view that is true only where the filter's base map is true and the fixed map is false;
 * get boxes that result.
 */
package layout.grouping;

import app.reflect.DataMap;
import app.util.ValueMap;

/**
 * 기본 매핑이 참이고 고정되지 않은 항목에만 참을 반환하는 매핑
 */
class NonFixedMap extends ValueMap
{
	NonFixedMap(AlwaysTrueFilter filter, DataMap fix)
	{
		this.filter = filter;
		this.isFixed = fix;
		this.base = AlwaysTrueFilter.getBaseMap(filter);
	}
	
	public Object get(Object key)
	{
		return getBool(key) ? Boolean.TRUE : Boolean.FALSE;
	}
	
	public boolean getBool(Object key)
	{
		return base.getBool(key) && !isFixed.getBool(key);
	}
	
	private final DataMap base;
	private final DataMap isFixed;
	private final AlwaysTrueFilter filter;
}
