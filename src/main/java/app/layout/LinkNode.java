/*
 * Nodes of a doubly linked chain, each holding a numeric position and a payload of any type;
 * static accessors read these fields, and the two setters rewire the neighbour links.
 */
package app.layout;

/**
 * This class is used as a carrier of the entries
 * in the chain.
 */
class LinkNode {
	private LinkNode previous, next;
	private double position;
	private Object payload;

	private final LinkedChain chain;
	
	public LinkNode(LinkedChain chain, double pos, Object payload) {
		this.chain = chain;
		this.previous = null;
		this.next = null;
		this.position = pos;
		this.payload = payload;
	}

	static double getPosition(LinkNode node) {
		return node.position;
	}

	static LinkNode getPrevious(LinkNode node) {
		return node.previous;
	}

	static LinkNode getNext(LinkNode node) {
		return node.next;
	}

	/**
	 * Returns the neighbour just stored, so a caller can link and reuse it in one expression;
	 * passing null clears that side's link.
	 */
	static LinkNode setPrevious(LinkNode node, LinkNode previous) {
		node.previous = previous;
		return previous;
	}

	static LinkNode setNext(LinkNode node, LinkNode next) {
		node.next = next;
		return next;
	}

	static Object getPayload(LinkNode node) {
		return node.payload;
	}
}
