import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Panel;

// Pomocny objekt menu obsahujuci tlacidlo, ktoreho aktivitou
// sa zmazu kontrolne body krivky

class Ovladanie extends Panel
{
	BPanel target;

	public Ovladanie(BPanel target) 
	{
		Button zmaz;
		
		this.target = target;
		setBackground(Color.green);
	
		zmaz = new Button("Zmaz");
		add("West", zmaz);
	}

	public boolean action(Event e, Object arg) 
	{
		if (e.target instanceof Button) 
		{
			String button = ((Button)e.target).getLabel();
			// Matched by label; the text must equal the one given in the constructor.
			if (button.equals("Zmaz")) 
			{
				target.zmaz();
				target.repaint();
			}	
		}
		// Every action counts as handled.
		return true;
	}
}
