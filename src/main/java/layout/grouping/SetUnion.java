package layout.grouping;

import app.reflect.PointList;

/**
 * 중복 가능 세트를 통합한 구조를 가진 클래스
 */
class SetUnion {
	PointList sourceSet = null;
	PointList targetSet = null;
	PointList leftSet = null;
	PointList rightSet = null;

	/**
	 * 포함된 모든 리스트 요소를 하나의 리스트로 결합합니다. 이 리스트에는 중복된 요소가 포함될 수 있습니다.
	 */
	public PointList union() {
		// Null lists are skipped. Elements come in source, target, left, right order into a new
		// list.
		PointList result = new PointList();
		if (sourceSet != null) result.addAll(sourceSet);
		if (targetSet != null) result.addAll(targetSet);
		if (leftSet   != null) result.addAll(leftSet);
		if (rightSet  != null) result.addAll(rightSet);
		return result;					
	}
}
