package app.mirira;

import app.algo.GraphConnectivity;
import app.algo.Partitioner;
import app.reflect.BooleanPropertyMap;

public class PartitionLayouter implements PartitionStrategy {
	
	
	int maxPartitions = Integer.MAX_VALUE;
	
	/**
	 * Minimum number of partitions.
	 */
	int minPartitions;
	
	
	/**
	 * The upper bound is raised by the number of existing components minus one; for example, 3
	 * components with a maximum of 5 give a bound of 7.
	 */
	public void partition(GraphModelBase g, BooleanPropertyMap m) {
		//how many partitions are there already
		int partitionCount = GraphConnectivity.connectedComponents(g).length;
		int bound = maxPartitions;
		if (partitionCount > 1) {
			bound += partitionCount - 1;
			//overflow check, set back again
			if (bound <= 0) {
				bound = maxPartitions;
			}
		} 
		//the minimum is limited by the node count
		Partitioner.partition(g, m, false, Math.min(minPartitions, g.nodeCount()), bound, null);
	}
	
	public int getMaxPartitions() {
		return maxPartitions;
	}
	public void setMaxPartitions(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("Negative maximum partition count: "+max); 
		}
		this.maxPartitions = max;
	}
	/**
	 * @return Returns the minPartitions.
	 */
	public int getMinPartitions() {
		return minPartitions;
	}
	/**
	 * @param minPartitions The minimal number of resulting partitions.
	 */
	public void setMinPartitions(int minPartitions) {
		if (minPartitions < 0) {
			throw new IllegalArgumentException("Negative minimum partition count: "+minPartitions);
		}
		this.minPartitions = minPartitions;
	}
}
