package com.ss.aris.open.pipes.entity;

/** The pipe whose output an overlay shows. */
public class Pipe {
}
