package app.layout.random;

import app.geom.Point2;
import app.layout.GraphLayoutUtils;
import app.mirira.GraphModelBase;
import app.mirira.LayoutStage;
import app.mirira.MultiStageLayouter;
import layout.grouping.DelegatingLayouter;
import app.reflect.NodeCursorHandle;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Random;

/**
 * 랜덤 배치(방법)
 * 그래프를 읽어들이고 노드의 위치를 랜덤으로 결정합니다.
 */
public class RandomLayout extends MultiStageLayouter
{
	private Rectangle bounds = new Rectangle(0, 0, 500, 500);
	private long seed;

	/**
	 * 랜덤 배치 레이아웃 생성자
	 */
	public RandomLayout()
	{
		super();
		setHierarchyEnabled(false);
		// A seed taken from the clock makes each new instance place nodes differently until
		// setSeed is called.
		this.seed = System.currentTimeMillis();
		LayoutStage mirror = this.getMirroringStage();
		if (mirror instanceof DelegatingLayouter) ((DelegatingLayouter) mirror).setDelegateFlag(false);
	}

	/**
	 * 바운딩을 설정합니다.
	 */
	public void setBounds(Rectangle bounds)
	{
		if (bounds == null) throw new IllegalArgumentException("null");
		// The rectangle is kept by reference, so later changes to it affect the next placement.
		this.bounds = bounds;
	}

	/**
	 * 바운딩을 얻습니다.
	 */
	public Rectangle getBounds()
	{
		return bounds;
	}

	/**
	 * 이 레이아웃을 사용할 수 있는지 판별합니다.
	 */
	public boolean accepts(GraphModelBase graph)
	{
		return true;
	}

	/**
	 * 랜덤 배치를 수행합니다.
	 */
	public void prepare(GraphModelBase graph)
	{
		GraphLayoutUtils.resetPaths(graph);

		//최대 노드 크기 얻기
		double maxW = 0.0;
		double maxH = 0.0;
		NodeCursorHandle nodes = graph.nodes();
		while (nodes.ok())
		{
			maxW = Math.max(maxW, graph.getNodeWidth(nodes.node()));
			maxH = Math.max(maxH, graph.getNodeHeight(nodes.node()));
			nodes.next();
		}

		//좌표계 설정
		Rectangle2D r = new Rectangle2D.Double();
		// Each side is inset by half the largest node size, so any center inside still keeps that
		// node within bounds. For example, 0,0,500,500 with a largest node of 40x20 gives x
		// 20..480 and y 10..490.
		r.setFrame(
			bounds.x + maxW/2.0, bounds.y + maxH/2.0,
			bounds.width  - maxW,
			bounds.height - maxH
		);

		//노드 중심을 무작위로 배치
		Random rnd = new Random(this.seed);
		nodes = graph.nodes();
		while (nodes.ok())
		{
			// A fresh Random from the stored seed makes the same seed and node order give the same
			// positions.
			Point2 p = new Point2(
				rnd.nextDouble() * r.getWidth()  + r.getX(),
				rnd.nextDouble() * r.getHeight() + r.getY()
			);
			graph.setNodeCenter(nodes.node(), p);
			nodes.next();
		}
	}

	/**
	 * 레이아웃의 초기값을 얻습니다.
	 */
	public long getSeed()
	{
		return seed;
	}

	/**
	 * 레이아웃의 초기값을 설정합니다. 동일 초기값의 그래프는 같은 결과를 반환합니다.
	 */
	public void setSeed(long seed)
	{
		this.seed = seed;
	}
}
